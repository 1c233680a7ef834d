/*
 * Holds a reference to a target group, null until assigned.
 */
package app.source;

import app.group.Group;

public class Source {
    public Group target;
}
