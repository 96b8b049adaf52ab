// Stand-in for the com.tiper MaterialSpinner widget library: a FrameLayout that holds a plain
// android.widget.Spinner and reports selections through its own OnItemSelectedListener, which
// passes this view (not the inner Spinner) as the parent.
package com.tiper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

/**
 * This is a FrameLayout, unlike the library's MaterialSpinner, which is a TextInputLayout.
 */
public class MaterialSpinner extends FrameLayout {

    public interface OnItemSelectedListener {
        void onItemSelected(MaterialSpinner parent, View view, int position, long id);

        void onNothingSelected(MaterialSpinner parent);
    }

    private final Spinner spinner;
    private OnItemSelectedListener listener;
    // Last position reported to the listener, so a selection is reported once whether it comes
    // from setSelection or from the inner Spinner's own (layout-time) notification.
    private int reportedPosition = AdapterView.INVALID_POSITION;

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        spinner = new Spinner(context);
        addView(spinner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                report(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                reportNothing();
            }
        });
    }

    public SpinnerAdapter getAdapter() {
        return spinner.getAdapter();
    }

    /** Sets the items; like a spinner, the first item becomes selected on the next layout. */
    public void setAdapter(SpinnerAdapter adapter) {
        reportedPosition = AdapterView.INVALID_POSITION;
        spinner.setAdapter(adapter);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Selects the item at position and reports it to the listener if the selection changed. */
    public void setSelection(int position) {
        spinner.setSelection(position);
        report(position);
    }

    private void report(int position) {
        SpinnerAdapter adapter = spinner.getAdapter();
        if (adapter == null || position < 0 || position >= adapter.getCount()) {
            reportNothing();
            return;
        }
        if (position == reportedPosition) {
            return;
        }
        reportedPosition = position;
        if (listener != null) {
            View selected = spinner.getSelectedItemPosition() == position
                    ? spinner.getSelectedView() : null;
            listener.onItemSelected(this, selected, position, adapter.getItemId(position));
        }
    }

    private void reportNothing() {
        if (reportedPosition == AdapterView.INVALID_POSITION) {
            return;
        }
        reportedPosition = AdapterView.INVALID_POSITION;
        if (listener != null) {
            listener.onNothingSelected(this);
        }
    }
}
