package com.github.catvod.crawler;

/** A site crawler; each site's spider frees what it holds in destroy. */
public class Spider {
    /**
     * It does nothing by default; spiders that hold resources override it.
     */
    public void destroy() {
    }
}
