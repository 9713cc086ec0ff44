/*
 * Carries one carousel entry as three strings, an image URL, a redirect URL and a platform, set by
 * the constructor and read through getters.
 */
package com.app.coinzoo.Models;

public class CarouselItem {
    private String imageUrl;
    private String redirectUrl;
    /**
     * Public, unlike the other fields, so code can change it directly without a setter.
     */
    public String platform;

    public CarouselItem() {
    }

    public CarouselItem(String imageUrl, String redirectUrl, String platform) {
        this.imageUrl = imageUrl;
        this.redirectUrl = redirectUrl;
        this.platform = platform;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getPlatform(){
        return platform;
    }
}
