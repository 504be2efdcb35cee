package androidx.fragment.app;

/* Stand-in for androidx.fragment.app.BackStackRecord a transaction of one
   fragment manager, run at once on commit (commit, commitAllowingStateLoss) and undone when popped off the back stack. */
public class BackStackRecord extends FragmentTransaction {
    private final FragmentManager manager;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    /**
     * Runs at once and returns 0; the library's commit schedules the transaction and returns its
     * back stack id, or -1.
     */
    public int commit() {
        for (FragmentTransaction.Op op : ops) {
            run(op.cmd, op);
        }
        if (addToBackStack) {
            manager.mBackStack.add(this);
        }
        return 0;
    }

    public int commitAllowingStateLoss() {
        return commit();
    }

    void popOps() {
        for (int n = ops.size() - 1; n >= 0; n--) {
            FragmentTransaction.Op op = ops.get(n);
            run(op.cmd == OP_ADD ? OP_REMOVE : op.cmd == OP_REMOVE ? OP_ADD : op.cmd == OP_DETACH ? OP_ATTACH : OP_DETACH, op);
        }
    }

    private void run(int cmd, FragmentTransaction.Op op) {
        if (cmd == OP_ADD) {
            manager.add(op.fragment);
        } else if (cmd == OP_REMOVE) {
            manager.remove(op.fragment);
        } else if (cmd == OP_DETACH) {
            manager.detach(op.fragment);
        } else if (cmd == OP_ATTACH) {
            manager.attach(op.fragment);
        }
    }
}
