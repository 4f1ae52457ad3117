package com.zentatra.medace.api.course;

import java.util.ArrayList;

/**
 * The Object overloads return false or -1 for anything that is not a CourseStatusResponseItem,
 * null included, so a wrongly typed argument never throws.
 */
public final class CourseStatusResponse extends ArrayList<CourseStatusResponseItem> {
    public static final int $stable = 0;

    public boolean contains(CourseStatusResponseItem courseStatusResponseItem) {
        return super.contains((Object) courseStatusResponseItem);
    }

    public int indexOf(CourseStatusResponseItem courseStatusResponseItem) {
        return super.indexOf((Object) courseStatusResponseItem);
    }

    public int lastIndexOf(CourseStatusResponseItem courseStatusResponseItem) {
        return super.lastIndexOf((Object) courseStatusResponseItem);
    }

    /**
     * Removes by index, returning the removed item. It is not removal by element.
     */
    public final CourseStatusResponseItem removeItemAt(int i) {
        return removeAt(i);
    }

    @Override
    public final boolean contains(Object o) {
        if (!(o instanceof CourseStatusResponseItem)) {
            return false;
        }
        return contains((CourseStatusResponseItem) o);
    }

    @Override
    public final int indexOf(Object o) {
        if (!(o instanceof CourseStatusResponseItem)) {
            return -1;
        }
        return indexOf((CourseStatusResponseItem) o);
    }

    @Override
    public final int lastIndexOf(Object o) {
        if (!(o instanceof CourseStatusResponseItem)) {
            return -1;
        }
        return lastIndexOf((CourseStatusResponseItem) o);
    }

    public boolean remove(CourseStatusResponseItem courseStatusResponseItem) {
        return super.remove((Object) courseStatusResponseItem);
    }

    @Override
    public final boolean remove(Object o) {
        if (!(o instanceof CourseStatusResponseItem)) {
            return false;
        }
        return remove((CourseStatusResponseItem) o);
    }

    public int getSize() {
        return super.size();
    }

    /**
     * Calls ArrayList's index-based remove, so the element overloads above are never reached from
     * here.
     */
    public CourseStatusResponseItem removeAt(int i) {
        return (CourseStatusResponseItem) super.remove(i);
    }

    /**
     * Delegates to getSize(), which calls super.size(), so there is no recursion.
     */
    @Override
    public final int size() {
        return getSize();
    }
}
