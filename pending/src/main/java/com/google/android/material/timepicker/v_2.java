/*
 * Applies AM/PM toggle changes to a TimeModel. Kind 0 reaches the model through a TimePickerView's
 * T handler, and any other kind reaches it through a u_2.
 */
package com.google.android.material.timepicker;

import com.zentatra.medace.R;

public final class v_2 implements bc.e_2 {
    public final int a;
    public final Object b;

	@Override
	public final void a(int id, boolean isChecked) {
		switch (a) {
			case 0:
				TimePickerView timePickerView = (TimePickerView) b;

				// Only checked events act, so the unchecked event from the other button changes
				// nothing.
				if (isChecked) {
					a0_2 periodHandler = timePickerView.T;
					if (periodHandler != null) {
						int i = id == R.id.material_clock_period_pm_button ? 1 : 0;
						TimeModel timeModel = ((p_2) periodHandler).s;
						if (i == timeModel.x) {
							return;
						}
						timeModel.x = i;
						int i2 = timeModel.u;
						// Moves the 24-hour value across noon: u 9 with PM becomes 21, and u 15
						// with AM becomes 3. Values already on the matching side stay as they are.
						if (i2 < 12 && i == 1) {
							timeModel.u = i2 + 12;
						} else if (i2 >= 12 && i == 0) {
							timeModel.u = i2 - 12;
						}
					}
				}
				break;
			default:
				u_2 timeInputController = (u_2) b;
				if (isChecked) {
					TimeModel timeModel = timeInputController.s;
					int i = id == R.id.material_clock_period_pm_button ? 1 : 0;
					if (i == timeModel.x) {
						return;
					}
					timeModel.x = i;
					int i2 = timeModel.u;
					if (i2 < 12 && i == 1) {
						timeModel.u = i2 + 12;
					} else if (i2 >= 12 && i == 0) {
						timeModel.u = i2 - 12;
					}
				}
		}
	}

	public v_2(Object obj, int i) {
		a = i;
        this.b = obj;
	}

}
