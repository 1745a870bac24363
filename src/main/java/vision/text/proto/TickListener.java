/*
 * Callback interface with one method taking a long, so a lambda can implement it.
 */
package vision.text.proto;

public interface TickListener {
  public void onTick(long ms);
}
