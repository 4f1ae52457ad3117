/*
 * Derives two live lists from two filter inputs. filteredDissections is mapped by
 * CoroutineLiveData.map from dissectionFilter, and filteredTypes from typeFilter. Each mapping
 * uses a DissectionListFunction that holds this view model, with selector 0 for dissections and 1
 * for types. fetchDissections writes the request that the first chain reads, and
 * getDissectionTypes supplies the fixed choices for the type filter.
 */
package com.zentatra.medace.ui.dissection;

import com.zentatra.medace.model.Dissection;
import com.zentatra.medace.api.dissection.DissectionRequest;
import app.dissection.DissectionListSource;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import com.zentatra.medace.api.dissection.DissectionTypes;

import java.util.List;

import app.dissection.DissectionListFunction;

import app.ui.base.BaseViewModel;

import filters.ViewUtils;

import app.api.ApiServices;

import app.coroutines.CoroutineLiveData;

import enums.DissectionType;

public final class BSDissectionListViewModel extends BaseViewModel {
    public final ApiServices dissectionSource;
    public final LiveData filteredDissections;
    public final LiveData filteredTypes;
    public final MutableLiveData<DissectionRequest> dissectionFilter;
    public final MutableLiveData<List<Dissection>> selectedDissection;
    public final MutableLiveData<Integer> typeFilter;
    /** The list calls (a page of dissections, the regions). */
    public final DissectionListSource repository;

    public BSDissectionListViewModel(ApiServices dissectionSource) {
        super(0);
        this.dissectionSource = dissectionSource;
        // Both the repository and the public dissectionSource field refer to the same ApiServices
        // instance.
        this.repository = new DissectionListSource(dissectionSource);
        this.dissectionFilter = new MutableLiveData<>();
        this.selectedDissection = new MutableLiveData<>();
        this.typeFilter = new MutableLiveData<>();
        // The selector passed with this view model decides which query the shared function class
        // runs: 0 here, 1 below.
        this.filteredDissections = CoroutineLiveData.map(this.dissectionFilter, new DissectionListFunction(this, 0));
        this.filteredTypes = CoroutineLiveData.map(this.typeFilter, new DissectionListFunction(this, 1));
    }

    public List<DissectionTypes> getDissectionTypes() {
        // Builds a fresh two-entry list on each call, and ALL is the only entry created with true.
        return ViewUtils.copyList((List) ViewUtils.arrayToList(new DissectionTypes[]{new DissectionTypes(DissectionType.ALL, true), new DissectionTypes(DissectionType.REGION, false)}));
    }

    /** Asks for one page of dissections of [region] ("all" for every region). */
    public void fetchDissections(String region, int page, int pageSize) {
        // setValue must run on the main thread, and each call emits a new request, even one equal
        // to the last.
        dissectionFilter.setValue(new DissectionRequest(region, page, pageSize));
    }
}
