/*
 * Receives one or more message strings tagged with an integer tone.
 */
package app.editor3;

public interface MessageSink {

  void log(int tone, String... messages);
}
