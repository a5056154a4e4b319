/*
 * Supplies a message by overriding getMessage, handing construction straight to the base provider
 * with the given Android context.
 */
package unnamed;

import android.content.Context;

public class MessageProvider extends BaseMessageProvider {

    public MessageProvider(Context context) {
        super(context);
    }

    @Override
    public String getMessage() {
        return StringDecoder.decode("");
    }
}
