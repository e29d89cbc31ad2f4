/*
 * An empty DialogFragment subclass; all of its behavior comes from DialogFragment.
 */
package com.fenlezo.androidapp.app.data.fragment;

import androidx.fragment.app.DialogFragment;

public class ExchangeSelectionDialog extends DialogFragment {
}
