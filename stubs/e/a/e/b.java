package e.a.e;

/* Stand-in for androidx.activity.result.ActivityResultCallback (obfuscated e.a.e.b): a = onActivityResult. */
public interface b {
    void a(Object result);
}
