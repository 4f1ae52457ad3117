/*
 * Drives the text-entry mode of the time picker. Two chip-and-text combo views hold the hour and
 * minute, and an AM/PM toggle is shown only when the model's t is 0. The constructor wires labels,
 * selection tags, input filters, text watchers, key listeners and t_2 helpers, all around the
 * shared TimeModel s. Clicks reach a() through w_2, which records the selected field in the model
 * and checks the matching chip. c() rewrites both fields from the model, and d() keeps the toggle
 * in step with the model's period.
 */
package com.google.android.material.timepicker;

import android.content.res.Resources;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.zentatra.medace.R;

import java.util.Arrays;
import java.util.Locale;

import w2.h1_2;

public final class u_2 implements b0_2, q_2 {
    public final LinearLayout r;
    public final EditText x;
    public final ChipTextInputComboView w;
    /**
     * Watcher attached to the hour edit text x; t, built with index 0, is attached to the minute
     * edit text y.
     */
    public final s_2 u = new s_2(this, 1);
    public final EditText y;
    public final ChipTextInputComboView v;
    public final s_2 t = new s_2(this, 0);
    public final TimeModel s;
    public MaterialButtonToggleGroup z;

    public u_2(LinearLayout container, TimeModel timeModel) {
        this.r = container;
        this.s = timeModel;
        Resources resources = container.getResources();
        ChipTextInputComboView materialMinuteTextInput = (ChipTextInputComboView) container.findViewById(R.id.material_minute_text_input);
        this.v = materialMinuteTextInput;
        ChipTextInputComboView materialHourTextInput = (ChipTextInputComboView) container.findViewById(R.id.material_hour_text_input);
        this.w = materialHourTextInput;
        TextView textView = (TextView) materialMinuteTextInput.findViewById(R.id.material_label);
        TextView textView2 = (TextView) materialHourTextInput.findViewById(R.id.material_label);
        textView.setText(resources.getString(R.string.material_timepicker_minute));
        textView2.setText(resources.getString(R.string.material_timepicker_hour));
        // Selection types: 12 selects the minute, 10 the hour
        materialMinuteTextInput.setTag(R.id.selection_type, 12);
        materialHourTextInput.setTag(R.id.selection_type, 10);

        // The toggle is looked up only in this case; otherwise z stays null and d() returns
        // without doing anything.
        if (timeModel.t == 0) {
            MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) container.findViewById(R.id.material_clock_period_toggle);
            this.z = materialButtonToggleGroup;
            materialButtonToggleGroup.t.add(new v_2(this, 1));
            this.z.setVisibility(0);
            d();
        }

        w_2 onClickListener = new w_2(this, 1);
        materialHourTextInput.setOnClickListener(onClickListener);
        materialMinuteTextInput.setOnClickListener(onClickListener);
        TextView textView3 = materialHourTextInput.t;
        InputFilter[] filters = textView3.getFilters();
        // Copies the existing filters into an array one slot longer and puts the model's filter
        // last, so filters already on the field are kept; the hour field gets s and the minute
        // field gets r.
        InputFilter[] newFilters = Arrays.copyOf(filters, filters.length + 1);
        newFilters[filters.length] = timeModel.s;
        textView3.setFilters(newFilters);

        TextView textView4 = materialMinuteTextInput.t;
        InputFilter[] filters2 = textView4.getFilters();
        InputFilter[] newFilters2 = Arrays.copyOf(filters2, filters2.length + 1);
        newFilters2[filters2.length] = timeModel.r;
        textView4.setFilters(newFilters2);
        this.x = materialHourTextInput.s.getEditText();
        this.y = materialMinuteTextInput.s.getEditText();
        // One r_2 instance serves both fields: editor actions on the hour field and key events on
        // both.
        r_2 inputKeyListener = new r_2(this.w, this.v, this.s);
        h1_2.n(this.w.r, new t_2(container.getContext(), R.string.material_hour_selection, this.s, 0));
        h1_2.n(this.v.r, new t_2(container.getContext(), R.string.material_minute_selection, this.s, 1));
        this.x.addTextChangedListener(this.u);
        this.y.addTextChangedListener(this.t);
        // Fills both fields from the model only after the watchers are attached, because c()
        // detaches and reattaches them around its writes.
        c(timeModel);

        EditText editText = materialHourTextInput.s.getEditText();
        EditText editText2 = materialMinuteTextInput.s.getEditText();

        // No extract UI; "next" on the hour field, "done" on the minute field
        editText.setImeOptions(268435461);
        editText2.setImeOptions(268435462);
        editText.setOnEditorActionListener(inputKeyListener);
        editText.setOnKeyListener(inputKeyListener);
        editText2.setOnKeyListener(inputKeyListener);
    }

    @Override
    public final void a(int i) {
        this.s.w = i;
        boolean z = true;
        boolean z2 = i == 12;
        this.v.setChecked(z2);
        if (i != 10) {
            z = false;
        }
        this.w.setChecked(z);
        d();
    }

    /**
     * Same chip update as a(), but it reads the model's stored selection, does not write it and
     * leaves the toggle alone.
     */
    public final void b() {
        TimeModel timeModel = this.s;
        boolean z = true;
        boolean z2 = timeModel.w == 12;
        this.v.setChecked(z2);
        if (timeModel.w != 10) {
            z = false;
        }
        this.w.setChecked(z);
    }

    public final void c(TimeModel timeModel) {
        // The watchers come off first so the formatted text written below does not reach them as
        // an edit; they go back on afterwards.
        this.x.removeTextChangedListener(this.u);
        this.y.removeTextChangedListener(this.t);
        Resources resources = this.r.getResources();
        // Uses two-digit, locale-aware formatting, so minute 5 shows as "05". The hour shown comes
        // from timeModel.b(), not a raw field.
        String format = String.format(resources.getConfiguration().locale, "%02d", Integer.valueOf(timeModel.v));
        Locale locale = resources.getConfiguration().locale;
        int b = timeModel.b();
        Integer valueOf = Integer.valueOf(b);
        String format2 = String.format(locale, "%02d", valueOf);
        this.v.b(format);
        this.w.b(format2);
        this.x.addTextChangedListener(this.u);
        this.y.addTextChangedListener(this.t);
        d();
    }

    public final void d() {
        MaterialButtonToggleGroup materialButtonToggleGroup = this.z;
        if (materialButtonToggleGroup == null) {
            return;
        }
        // An x of 0 selects AM, and any other value selects PM.
        materialButtonToggleGroup.b(this.s.x == 0 ? R.id.material_clock_period_am_button : R.id.material_clock_period_pm_button, true);
    }

    @Override
    public final void hide() {
        LinearLayout linearLayout = this.r;
        View focusedChild = linearLayout.getFocusedChild();
        if (focusedChild != null) {
            // Passes the focused child to l3_2.i0 before the container is set to GONE.
            l3_2.i0(focusedChild);
        }
        linearLayout.setVisibility(8);
    }

    @Override
    public final void invalidate() {
        c(this.s);
    }

    @Override
    public final void show() {
        this.r.setVisibility(0);
        // Makes the container VISIBLE and reapplies the model's stored selection through a(),
        // which also refreshes the period toggle.
        a(this.s.w);
    }
}
