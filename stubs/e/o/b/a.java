package e.o.b;

/* Stand-in for androidx.fragment.app.BackStackRecord (obfuscated e.o.b.a): a transaction of one
   fragment manager, run at once on commit (d, j) and undone when popped off the back stack. */
public class a extends k0 {
    private final b0 manager;

    public a(b0 manager) {
        this.manager = manager;
    }

    public int d() {
        for (k0.a op : ops) {
            run(op.cmd, op);
        }
        if (addToBackStack) {
            manager.d.add(this);
        }
        return 0;
    }

    public int j() {
        return d();
    }

    void popOps() {
        for (int n = ops.size() - 1; n >= 0; n--) {
            k0.a op = ops.get(n);
            run(op.cmd == OP_ADD ? OP_REMOVE : op.cmd == OP_REMOVE ? OP_ADD : op.cmd == OP_DETACH ? OP_ATTACH : OP_DETACH, op);
        }
    }

    private void run(int cmd, k0.a op) {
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
