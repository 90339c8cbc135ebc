/*
 * Holds a comment id and a bookmark status id. New instances come only from Plus, which sets
 * status 1, and Minus, which sets status 2; the setters can change both fields afterwards.
 */
package com.lanlania.cup.repository.api.models;

public class BookmarkModel
{
	private long EntityCommentId;
	private int  BookmarkStatusId;


	/**
	 * Private, so Plus and Minus are the only ways to create one. The int comment id widens into
	 * the long field.
	 */
	private BookmarkModel(final int commentId, final int status)
	{
		EntityCommentId = commentId;
		BookmarkStatusId = status;
	}

	public static BookmarkModel Plus(final int commentId)
	{
		return new BookmarkModel(commentId, 1);
	}

	public static BookmarkModel Minus(final int commentId)
	{
		return new BookmarkModel(commentId, 2);
	}


	public long getCommentId()
	{
		return EntityCommentId;
	}

	public void setEntityCommentId(final long entityCommentId)
	{
		EntityCommentId = entityCommentId;
	}

	public int getStatusId()
	{
		return BookmarkStatusId;
	}

	public void setBookmarkStatusId(final int bookmarkStatusId)
	{
		BookmarkStatusId = bookmarkStatusId;
	}
}
