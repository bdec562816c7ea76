/*
 * A serializable value holder for a start position, a current page number and a type, all ints set
 * together by the constructor and changeable one at a time through setters. It holds no logic, so
 * any meaning of the values comes from the code that creates and reads it.
 */
package com.quatelor.live.module.dreamlover;

import java.io.Serializable;

public class DreamLoverPage implements Serializable {


    private int startPosition;

    private int currentPage;

    private int type;

    public DreamLoverPage(int startPosition, int currentPage, int type) {
        this.startPosition = startPosition;
        this.currentPage = currentPage;
        this.type = type;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getStartPosition() {
        return startPosition;
    }

    public int getType() {
        return type;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }

    public void setType(int type) {
        this.type = type;
    }
}
