package com.pelverio.hutao.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelverio.hutao.AppTest;
import com.pelverio.hutao.model.BaseModel;
import com.pelverio.hutao.model.BaseProdectModel;
import com.pelverio.hutao.model.CommonGroupProduceModels;
import com.pelverio.hutao.model.CommonProduceModel;
import com.pelverio.hutao.model.GroupPuraseModel;
import com.pelverio.hutao.model.SpProduceModels;

import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class CatalogueApiTest extends AppTest {

    static List<String> ids(List<BaseProdectModel> goods) {
        List<String> ids = new ArrayList<>();
        for (BaseProdectModel g : goods) ids.add(g.getId());
        return ids;
    }

    @Test
    public void listsAreFilteredByCategorySearchAndSellerAndPaged() {
        List<BaseProdectModel> nappies = send(r -> ProductApi.getInstance().setProductListsByCat(r, "22", 1)).await();
        assertEquals(List.of("8", "9"), ids(nappies));
        List<BaseProdectModel> milk = send(r -> ProductApi.getInstance().loadProducts(r, "奶粉", 1)).await();
        assertEquals(List.of("6", "7"), ids(milk));
        List<BaseProdectModel> seller = send(r -> ProductApi.getInstance().loadBySellerId(r, "5", 1)).await();
        assertEquals(List.of("1", "11", "12"), ids(seller));
        List<BaseProdectModel> second = send(r -> ProductApi.getInstance().setProductListsByCat(r, "0", 2)).await();
        assertEquals(List.of("11", "12", "13", "14"), ids(second));
    }

    @Test
    public void theChosenSpecGivesItsSkuPriceAndStock() throws Exception {
        CommonProduceModel detail = send(r -> ProductApi.getInstance().setProductDetail(r, "3", "", "", 0)).await();
        assertTrue(detail.getData().getSpec_array().contains("尺码"));
        String spec = "[{\"id\":\"1\",\"name\":\"颜色\",\"type\":\"1\",\"value\":\"黑\"},"
                + "{\"id\":\"2\",\"name\":\"尺码\",\"type\":\"1\",\"value\":\"M\"}]";
        SpProduceModels sku = send(r -> ProductApi.getInstance().setSpecifyProduce(r, "3", spec)).await();
        assertEquals("1003", sku.getData().getId());
        assertEquals("109.00", sku.getData().getSell_price());
        assertEquals("5", sku.getData().getStore_nums());
    }

    @Test
    public void aFavouriteIsListedUntilRemoved() throws Exception {
        loginAs("13800000001", "123456");
        Reply added = send(r -> ProductApi.getInstance().getProduceFavorite(r, "4"));
        assertTrue(added.<BaseModel>await().isResult());
        String favoriteId = new JSONObject(added.extra.toString()).getString("favorite_id");

        CommonGroupProduceModels list = send(r -> ProductApi.getInstance().getMyFavoriteProduceList(r)).await();
        GroupPuraseModel fav = list.getData().get(0);
        assertEquals(favoriteId, fav.getId());
        assertEquals("4", fav.getGoodsinfo().getId());

        assertTrue(send(r -> ProductApi.getInstance().removeComm(r, favoriteId)).<BaseModel>await().isResult());
        list = send(r -> ProductApi.getInstance().getMyFavoriteProduceList(r)).await();
        assertTrue(list.getData().isEmpty());
    }
}
