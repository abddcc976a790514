package app.callback;

import app.response.session.ArticleDetail;

/**
 * Receives the gift that the gift dialog has sent, so the caller can hand it on as a message.
 */
public interface ResultCallback {
    void deliver(ArticleDetail detail);
}
