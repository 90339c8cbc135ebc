/*
 * Holds one comment's entity id, author name, email, text and optional parent comment id. Values
 * are set through the two constructors and the setters.
 */
package com.lanlania.cup.repository.api.models;

public class CommentModel
{
	private long   EntityPKId;
	private String Name;
	private String Email;
	private String Description;
	/**
	 * Boxed Long so that it stays null when no parent is given.
	 */
	private Long   EntityCommentParentId;


	public CommentModel(final long entityPKId)
	{
		EntityPKId = entityPKId;
	}

	public CommentModel(final long entityPKId, final long parentId)
	{
		EntityPKId = entityPKId;
		// A parentId of zero or less leaves the parent unset. For example, (7, 0) has no parent,
		// while (7, 3) gets parent 3.
		if(parentId > 0)
		{
			EntityCommentParentId = parentId;
		}
	}


	public String getName()
	{
		return Name;
	}

	public void setName(final String name)
	{
		Name = name;
	}

	public String getEmail()
	{
		return Email;
	}

	public void setEmail(final String email)
	{
		Email = email;
	}

	public long getEntityPKId()
	{
		return EntityPKId;
	}

	public void setEntityPKId(final long entityPKId)
	{
		EntityPKId = entityPKId;
	}

	public String getDescription()
	{
		return Description;
	}

	public void setDescription(final String description)
	{
		Description = description;
	}

	public long getEntityCommentParentId()
	{
		return EntityCommentParentId;
	}

	public void setEntityCommentParentId(final long entityCommentParentId)
	{
		EntityCommentParentId = entityCommentParentId;
	}
}
