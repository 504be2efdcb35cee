package app.prayer.main.core;

/**
 * The template style under the name QuickAccessActivity uses.
 */
public class TemplateStyle extends muslimguide.shared.core.app.TemplateStyle {
}
