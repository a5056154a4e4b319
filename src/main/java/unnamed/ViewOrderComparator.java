/*
 * Orders views by the ItemLayoutParams in their tags: a higher level comes first, and within one
 * level a smaller area comes first.
 */
package unnamed;

import android.view.View;

import java.util.Comparator;

public class ViewOrderComparator implements Comparator {
    @SuppressWarnings("unchecked")
    @Override
    public int compare(Object obj1, Object obj2) {
        ItemLayoutParams lp1 = (ItemLayoutParams) ((View) obj1).getTag();
        ItemLayoutParams lp2 = (ItemLayoutParams) ((View) obj2).getTag();
        // Area is int width × height. For example, two level-1 views of 10×20 and 5×30 give 200
        // and 150, so the 5×30 view sorts first.
        if (lp1.level > lp2.level ||
                (lp1.level == lp2.level &&
                        (lp1.width * lp1.height < lp2.width * lp2.height)))
            return -1; // 顺序改变
        else if (lp1.level == lp2.level && lp1.width * lp1.height == lp2.width * lp2.height)
            return 0; //不改变顺序
        else return 1;
    }
}
