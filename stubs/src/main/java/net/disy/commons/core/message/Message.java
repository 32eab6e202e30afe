// Stand-in, written for this project, for the library class net.disy.commons.core.message.Message.
package net.disy.commons.core.message;

import net.disy.commons.core.util.Ensure;

/**
 * Title and throwable may be null; a dialog then picks a title that fits the type.
 */
public class Message {

  private final String title;
  private final String text;
  private final MessageType type;
  private final Throwable throwable;

  public Message(String title, String text, MessageType type, Throwable throwable) {
    Ensure.ensureArgumentNotNull(text);
    Ensure.ensureArgumentNotNull(type);
    this.title = title;
    this.text = text;
    this.type = type;
    this.throwable = throwable;
  }

  public Message(String text, MessageType type) {
    this(null, text, type, null);
  }

  /**
   * An error message carrying the throwable.
   */
  public Message(String text, Throwable throwable) {
    this(null, text, MessageType.ERROR, throwable);
  }

  public String getTitle() {
    return title;
  }

  public String getText() {
    return text;
  }

  public MessageType getType() {
    return type;
  }

  public Throwable getThrowable() {
    return throwable;
  }
}
