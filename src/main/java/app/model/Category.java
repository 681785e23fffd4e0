/*
 * Serializable category record, so lists of it can travel in intent extras.
 */
package app.model;

import java.io.Serializable;

public class Category implements Serializable
{
    public int categoryId;
    public String categoryName;
    public String categoryIcon;
}
