package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;
import com.dalroro.sjxz.retrofit_netbean.beanapp.CartOrder;
import com.dalroro.sjxz.retrofit_netbean.beanapp.InvalidGoodsCartGroup;

import java.util.List;

/**
 * Answer of cart: the cart by shop, and the goods no longer on sale.
 */
public class CartResponse extends BaseResponse {
    private int canSelectAll;
    private List<CartOrder> orders;
    private List<InvalidGoodsCartGroup> invalidOrders;

    public int getCanSelectAll() {
        return canSelectAll;
    }

    public List<CartOrder> getOrders() {
        return orders;
    }

    public List<InvalidGoodsCartGroup> getInvalidOrders() {
        return invalidOrders;
    }
}
