/*
 * Serializable playable stream: source, title, icon and optional playback hints.
 */
package app.model;

import java.io.Serializable;

public class Stream implements Serializable
{
    public String streamName;
    public String source;
    public String streamIcon;
    public StreamInfo streamInfo;
}
