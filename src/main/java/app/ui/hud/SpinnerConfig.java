/*
 * Lets a caller set a spinner's speed as a float.
 */
package app.ui.hud;

public interface SpinnerConfig {
	void setSpeed(float speed);
}
