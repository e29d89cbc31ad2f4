/*
 * A dialog fragment whose only member is an initially empty list of option strings.
 */
package com.fenlezo.androidapp.app.market.dialog;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

public class SectorsDialog extends DialogFragment {

    private List<String> options = new ArrayList<>();
}
