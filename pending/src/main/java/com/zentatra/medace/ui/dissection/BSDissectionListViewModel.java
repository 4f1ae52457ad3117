package com.zentatra.medace.ui.dissection;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.z0_2;

import com.zentatra.medace.api.dissection.DissectionTypes;

import java.util.List;

import app.dissection.DissectionListFunction;

import app.ui.base.BaseViewModel;

import filters.ViewUtils;

import app.api.ApiServices;

import app.coroutines.CoroutineLiveData;

import constants.DissectionKind;

public final class BSDissectionListViewModel extends BaseViewModel {
    public final ApiServices dissectionSource;
    public final z0_2 filteredDissections;
    public final z0_2 filteredTypes;
    public final a1_2 dissectionFilter;
    public final a1_2 selectedDissection;
    public final a1_2 typeFilter;

    public BSDissectionListViewModel(ApiServices dissectionSource) {
        super(0);
        this.dissectionSource = dissectionSource;
        this.dissectionFilter = new a1_2();
        this.selectedDissection = new a1_2();
        this.typeFilter = new a1_2();
        // The sources are created first because the map calls read them. Both derived values use
        // DissectionListFunction, told apart only by 0 or 1.
        this.filteredDissections = CoroutineLiveData.map(this.dissectionFilter, new DissectionListFunction(this, 0));
        this.filteredTypes = CoroutineLiveData.map(this.typeFilter, new DissectionListFunction(this, 1));
    }

    public static List getDissectionTypes() {
        // A new array is built on each call, with the order fixed as ALL then REGION.
        return ViewUtils.copyList((List) ViewUtils.arrayToList(new DissectionTypes[]{new DissectionTypes(DissectionKind.ALL, true), new DissectionTypes(DissectionKind.REGION, false)}));
    }
}
