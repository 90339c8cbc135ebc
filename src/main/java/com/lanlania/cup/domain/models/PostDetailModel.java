package com.lanlania.cup.domain.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds attribute values, short codes and comments to the fields of PostModel.
 */
public class PostDetailModel extends PostModel {
    private List<PostTypeAttrValueModel> PostTypeAttrValues;
    private String ShortCodes;
    private ArrayList<CommentModel> EntityCommentModels;

    public String getShortCodes() {
        return ShortCodes;
    }

    public void setShortCodes(String shortCodes) {
        ShortCodes = shortCodes;
    }

    public List<PostTypeAttrValueModel> getPostTypeAttrValues() {
        return PostTypeAttrValues;
    }

    public void setPostTypeAttrValues(List<PostTypeAttrValueModel> postTypeAttrValues) {
        PostTypeAttrValues = postTypeAttrValues;
    }

    public ArrayList<CommentModel> getComments() {
        return EntityCommentModels;
    }

    public void setEntityCommentModels(ArrayList<CommentModel> entityCommentModels) {
        EntityCommentModels = entityCommentModels;
    }

    /**
     * A missing comment list counts as zero comments, so callers need no null check.
     */
    public int getCommentsCount() {
        return getComments() == null ? 0 : getComments().size();
    }

}
