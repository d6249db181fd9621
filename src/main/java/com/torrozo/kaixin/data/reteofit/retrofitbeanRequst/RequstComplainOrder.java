package com.torrozo.kaixin.data.reteofit.retrofitbeanRequst;

/**
 * Request body for a complaint about an order.
 */
public class RequstComplainOrder {

    /**
     * order_id : order_id
     * content : content
     */

    private String order_id;
    /**
     * Field names are spelled as the JSON keys above, underscores included, so renaming one
     * changes the request under Gson's default naming.
     */
    private String content;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
