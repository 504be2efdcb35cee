package muslimguide.shared.core.app;

/**
 * Style of a native ad template; the callers set none of it, so the template keeps its defaults.
 */
public class TemplateStyle {
}
