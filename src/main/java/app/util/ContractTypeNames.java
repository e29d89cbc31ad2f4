/*
 * Maps a numeric contract-type code string to its localized label from the app resources.
 */
package app.util;

import android.content.Context;

import com.xiandanxiaohai.AndroidBybt.R;

public class ContractTypeNames {

    public static String contractTypeLabel(Context activity, String type) {

        // Codes "1" to "5" are replaced by string resources; any other code is returned unchanged,
        // and a null type throws NullPointerException from the String switch.
        switch (type) {

            case "1":
                type = activity.getResources().getString(R.string.Perpetual);
                break;
            case "2":
                type = activity.getResources().getString(R.string.Week);
                break;
            case "3":
                type = activity.getResources().getString(R.string.NextWeek);
                break;
            case "4":
                type = activity.getResources().getString(R.string.Quarter);
                break;
            case "5":
                type = activity.getResources().getString(R.string.NextQuarter);
                break;
        }

        return type;
    }
}
