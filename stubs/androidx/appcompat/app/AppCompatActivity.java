package androidx.appcompat.app;

/* Stand-in for androidx.appcompat.app.AppCompatActivity: the real-named face of e.b.c.h_2. */
public class AppCompatActivity extends e.b.c.h_2 {
}
