/*
 * Maps an index to a colour from a fixed palette of eight colour resources, cached in a static
 * list that initColors fills on first use and getColorAt grows as needed.
 */
package app.util;

import android.content.Context;

import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.List;

public class ColorPalette {
    private static List<Integer> colors;

    public static int getColorAt(Context context,int index) {
        int investmentColor = context.getResources().getColor(R.color.investment1);
        try {
            initColors(context);
            int i =0;
            // Repeat the palette until the index is covered, at most 100 times
            while (colors.size() <= index){
                // Each pass doubles the list by appending it to itself, so 8 entries become 16,
                // then 32; index 20 is reached after two passes and returns the entry at 20 mod 8
                // = 4, the fifth colour.
                colors.addAll(colors);
                i++;
                if(i >= 100){
                    break;
                }
            }
            investmentColor = colors.get(index);
        }catch (Exception e){
            // A negative index fails here as IndexOutOfBoundsException and is rethrown unchecked.
            throw new RuntimeException(e);
        }
        return investmentColor;
    }
    public static void initColors(Context context) {
        if(colors == null || colors.size() == 0){
            colors = new ArrayList<>();
            colors.add(context.getResources().getColor(R.color.investment1));
            colors.add(context.getResources().getColor(R.color.investment2));
            colors.add(context.getResources().getColor(R.color.investment3));
            colors.add(context.getResources().getColor(R.color.investment4));
            colors.add(context.getResources().getColor(R.color.investment5));
            colors.add(context.getResources().getColor(R.color.investment6));
            colors.add(context.getResources().getColor(R.color.investment7));
            colors.add(context.getResources().getColor(R.color.investment8));
        }
    }
}
