// Stand-in, written for this project, for the library enum net.disy.commons.core.message.MessageType.
package net.disy.commons.core.message;

public enum MessageType {

  ERROR, WARNING;
}
