package unnamed;

import android.content.Context;

public class MessageProvider extends BaseMessageProvider {

    public MessageProvider(Context context) {
        super(context);
    }

    @Override
    public String getMessage() {
        String message = StringDecoder.decode("");
        if(67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return message;
    }
}
