/*
 * Immutable width and height pair with value equality: two sizes are equal only when both fields
 * match. hashCode combines them as width * 31 + height; for example, 1920 by 1080 gives 1920 * 31
 * + 1080 = 60600.
 */
package biz.selrevio.camera.controller;

public final class FrameSize
{

    public final int width;
    public final int height;


    public FrameSize(int width,int height)
    {
        super();
        this.width = width;
        this.height = height;
    }


    @Override
    public final String toString() {
        // The text starts with "Size(width=", then the width and ", height="; the height and the
        // closing ')' are passed on with the builder.
        return androidx.activity.b_2.o(new StringBuilder("Size(width=").append(width).append(", height="), height, ')');
    }

    @Override
    public final boolean equals(Object obj)
    {
        if(this== obj)
            return true;
        // instanceof is false for null, so equals(null) returns false.
        if(!(obj instanceof FrameSize))
            return false;
        FrameSize other = (FrameSize)obj;
        if(width != other.width)
            return false;
        else
            return height == other.height;
    }

    @Override
    public final int hashCode()
    {
        return (Integer.hashCode(width) * 31 + Integer.hashCode(height));
    }
}
