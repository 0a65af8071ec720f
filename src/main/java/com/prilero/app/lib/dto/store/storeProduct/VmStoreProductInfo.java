/*
 * Everything for a product page: watermark info, details, extra image URLs, similar products and
 * the product's contents.
 */
package com.prilero.app.lib.dto.store.storeProduct;

import com.prilero.app.lib.dto.student.file.VmFileWatermarkInfo;
import com.prilero.app.lib.dto.student.product.VmCourseProductContent;

import java.util.ArrayList;
import java.util.List;

public class VmStoreProductInfo {
    public VmFileWatermarkInfo watermark_info;
    public VmStoreProductDetails product_details;
    public List<String> more_imgs;
    public List<VmStoreSimilarProduct> similar_products;
    public List<VmCourseProductContent> product_contents;

    /**
     * The three lists start empty, while watermark_info and product_details stay null until set.
     */
    public VmStoreProductInfo() {
        more_imgs = new ArrayList<>();
        similar_products = new ArrayList<>();
        product_contents = new ArrayList<>();
    }
}
