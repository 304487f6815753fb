package com.sollelix.bt.sollelix.bean;

import java.util.List;

/**
 * One page of a paged list.
 */
public class PageBean<T> {
    /**
     * Only the page's items are read; null when the answer has none.
     */
    private List<T> result;

    public List<T> getResult() {
        return result;
    }

    public void setResult(List<T> result) {
        this.result = result;
    }
}
