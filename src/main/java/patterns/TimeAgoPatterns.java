package patterns;

/** The time-ago word patterns of one locale; each locale's class offers a static getInstance(). */
public abstract class TimeAgoPatterns {
}
