/*
 * Pairs a search entry, held in Item1, with a list of posts, held in Item2. The entry carries the
 * search text and a category whose id is an int while its name and slug are untyped. Unlike the
 * Parcelable models here, this class does not implement Parcelable.
 */
package com.lanlania.cup.domain.models;

import java.util.ArrayList;

public class SearchModel {
    private SearchEntity Item1;
    private ArrayList<PostModel> Item2;

    public SearchEntity getItem1() {
        return Item1;
    }

    public void setItem1(SearchEntity item1) {
        Item1 = item1;
    }

    public ArrayList<PostModel> getItem2() {
        return Item2;
    }

    public void setItem2(ArrayList<PostModel> item2) {
        Item2 = item2;
    }

    /**
     * Static nested class with a private constructor. Only code inside SearchModel can create one
     * with new.
     */
    static class SearchEntity {
        private String Text;
        private PostCategoryBean PostCategory;

        private SearchEntity() {
        }

        public String getText() {
            return Text;
        }

        public void setText(String Text) {
            this.Text = Text;
        }

        public PostCategoryBean getPostCategory() {
            return PostCategory;
        }

        public void setPostCategory(PostCategoryBean PostCategory) {
            this.PostCategory = PostCategory;
        }

        public static class PostCategoryBean {
            private int PostCategoryId;
            /**
             * Name and Slug are typed Object, so callers must check and cast whatever value they
             * find. PostCategoryModel keeps the same two fields as Strings.
             */
            private Object Name;
            private Object Slug;

            public int getPostCategoryId() {
                return PostCategoryId;
            }

            public void setPostCategoryId(int PostCategoryId) {
                this.PostCategoryId = PostCategoryId;
            }

            public Object getName() {
                return Name;
            }

            public void setName(Object Name) {
                this.Name = Name;
            }

            public Object getSlug() {
                return Slug;
            }

            public void setSlug(Object Slug) {
                this.Slug = Slug;
            }
        }
    }
}
