/*
 * One grid entry; the parser below fills either its category or its stream.
 */
package app.model;

import java.io.Serializable;

public class ChannelItem implements Serializable
{
    public Category category;
    public Stream stream;
}
