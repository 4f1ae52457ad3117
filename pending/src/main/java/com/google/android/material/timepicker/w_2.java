/*
 * Routes a click on an hour or minute chip by its selection_type tag. Kind 0 goes to a
 * TimePickerView's U, and any other kind goes to u_2.a().
 */
package com.google.android.material.timepicker;

import android.view.View;

import com.zentatra.medace.R;

public final class w_2 implements View.OnClickListener {
    public final int r;
    public final Object s;

	@Override
	public final void onClick(View view) {
		switch (r) {
			case 0:
				TimePickerView timePickerView = (TimePickerView) s;
				b0_2 selectionController = timePickerView.U;
				if (selectionController != null) {
					// The clicked view must carry an Integer selection_type tag, because it is
					// unboxed directly.
					selectionController.a(((Integer) view.getTag(R.id.selection_type)).intValue());
				}
				break;
			default:
				((u_2) s).a(((Integer) view.getTag(R.id.selection_type)).intValue());
		}
	}

	public w_2(Object obj, int i) {
		r = i;
        this.s = obj;
	}
}
