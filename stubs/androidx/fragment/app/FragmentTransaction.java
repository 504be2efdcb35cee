package androidx.fragment.app;

import java.util.ArrayList;

/* Stand-in for androidx.fragment.app.FragmentTransaction a list of operations
   on fragments, with the enter, exit, pop-enter and pop-exit animations and whether reordering is allowed. */
public abstract class FragmentTransaction {
    public static final int OP_ADD = 1, OP_REMOVE = 3, OP_DETACH = 6, OP_ATTACH = 7;

    final ArrayList<Op> ops = new ArrayList<>();
    boolean addToBackStack;
    public int mEnterAnim;
    public int mExitAnim;
    public int mPopEnterAnim;
    public int mPopExitAnim;
    public boolean mReorderingAllowed;

    public void addOp(Op op) {
        ops.add(op);
    }

    public FragmentTransaction addToBackStack(String name) {
        addToBackStack = true;
        return this;
    }

    public void doAddOp(int containerId, Fragment fragment, String tag, int cmd) {
        fragment.mContainerId = containerId;
        fragment.mTag = tag;
        addOp(new Op(cmd, fragment));
    }

    public FragmentTransaction detach(Fragment fragment) {
        addOp(new Op(OP_DETACH, fragment));
        return this;
    }

    /* Stand-in for FragmentTransaction.Op: a command (1 add, 3 remove, 6 detach, 7 attach) on a fragment. */
    public static final class Op {
        final int cmd;
        final Fragment fragment;

        public Op(int cmd, Fragment fragment) {
            this.cmd = cmd;
            this.fragment = fragment;
        }
    }
}
