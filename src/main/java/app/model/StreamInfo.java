/*
 * Optional request hints for a stream; the player skips or defaults its null fields.
 */
package app.model;

import java.io.Serializable;

public class StreamInfo implements Serializable
{
    public String userAgent;
    public String type;
    public String referrer;
}
