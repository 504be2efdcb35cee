package e.o.b;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/* Stand-in for androidx.fragment.app.FragmentTransaction (obfuscated e.o.b.k0): a list of operations
   (a) on fragments; b_3, c, d, e_4 are the enter/exit animations, p allows reordering. */
public abstract class k0 {
    public static final int OP_ADD = 1, OP_REMOVE = 3, OP_DETACH = 6, OP_ATTACH = 7;

    final ArrayList<a> ops = new ArrayList<>();
    boolean addToBackStack;
    public int b_3;
    public int c;
    public int d;
    public int e_4;
    public boolean p;

    public void b(a op) {
        ops.add(op);
    }

    public k0 c(String name) {
        addToBackStack = true;
        return this;
    }

    public void f(int containerId, Fragment fragment, String tag, int cmd) {
        fragment.mContainerId = containerId;
        fragment.mTag = tag;
        b(new a(cmd, fragment));
    }

    public k0 l(Fragment fragment) {
        b(new a(OP_DETACH, fragment));
        return this;
    }

    /* Stand-in for FragmentTransaction.Op: a command (1 add, 3 remove, 6 detach, 7 attach) on a fragment. */
    public static final class a {
        final int cmd;
        final Fragment fragment;

        public a(int cmd, Fragment fragment) {
            this.cmd = cmd;
            this.fragment = fragment;
        }
    }
}
