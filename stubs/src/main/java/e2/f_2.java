// Stand-in for an R8-renamed library type used only by app/dialog/DialogHelper.kt: a source
// whose listener slots J to N the support helper checks.
package e2;

public class f_2 {
    public Object J;
    public Object K;
    public Object L;
    public Object M;
    public Object N;
}
