/*
 * The Builder's argument becomes the sender that getFrom() returns, whereas firebase-messaging's
 * Builder takes the recipient there.
 */
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for firebase-messaging's RemoteMessage (push messaging can't be had here): a push message's sender and data payload. */
public class RemoteMessage {
  private final String from;
  private final Map<String, String> data;

  private RemoteMessage(String from, Map<String, String> data) {
    this.from = from;
    this.data = Collections.unmodifiableMap(new LinkedHashMap<>(data));
  }

  public String getFrom() {
    return from;
  }

  public Map<String, String> getData() {
    return data;
  }

  public static class Builder {
    private final String from;
    private final Map<String, String> data = new LinkedHashMap<>();

    public Builder(String from) {
      this.from = from;
    }

    public Builder setData(Map<String, String> data) {
      this.data.clear();
      this.data.putAll(data);
      return this;
    }

    public RemoteMessage build() {
      return new RemoteMessage(from, data);
    }
  }
}
