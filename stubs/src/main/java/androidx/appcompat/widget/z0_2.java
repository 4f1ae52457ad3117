// Stand-in for an R8-renamed appcompat listener interface: onValueChanged reports a new value.
package androidx.appcompat.widget;

public interface z0_2 {
    void onValueChanged(int value);
}
