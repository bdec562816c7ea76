package com.quatelor.live.module.message;

/**
 * The greetings list: the message page over the conversations of users who greeted first.
 */
public class GreetFragment extends MessageFragment {

    public GreetFragment(String pageNode) {
        super(pageNode);
        greetList = true;
    }
}
