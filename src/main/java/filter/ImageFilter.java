/*
 * Wraps one GL ES 2.0 shader program that samples a texture onto a quad. init() compiles both
 * sources, links them, and caches the attribute and uniform locations that draw() binds on each
 * call. destroy() deletes the program and, through onDestroy(), its shaders. Callers may pass
 * their own sources, but the shaders must use the names position, inputTextureCoordinate and
 * inputImageTexture for the lookups to find them.
 */
package filter;

import android.opengl.GLES20;
import android.util.Log;

import java.nio.FloatBuffer;

/**
 * A GL ES 2.0 program of one vertex and one fragment shader, drawn over the image texture. The
 * program exists only between init() and destroy(), in the GL context that was current at init().
 */
public class ImageFilter {
    /**
     * Passes each vertex through unchanged and forwards its texture coordinate to the fragment
     * shader.
     */
    public static final String NO_FILTER_VERTEX_SHADER = "attribute vec4 position;\n"
            + "attribute vec4 inputTextureCoordinate;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main() {\n"
            + "    gl_Position = position;\n"
            + "    textureCoordinate = inputTextureCoordinate.xy;\n"
            + "}";
    public static final String NO_FILTER_FRAGMENT_SHADER = "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n"
            + "}";

    public final String vertexShader;
    public final String fragmentShader;
    /**
     * init() sets it and destroy() clears it; the GL handles below are meaningful only while it is
     * true.
     */
    public boolean initialized;
    public int programId;
    public int vertexShaderId;
    public int fragmentShaderId;
    public int positionLocation;
    public int textureCoordinateLocation;
    public int textureLocation;

    public ImageFilter() {
        this(NO_FILTER_VERTEX_SHADER, NO_FILTER_FRAGMENT_SHADER);
    }

    public ImageFilter(String vertexShader, String fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    public void init() {
        vertexShaderId = compile(GLES20.GL_VERTEX_SHADER, vertexShader);
        fragmentShaderId = compile(GLES20.GL_FRAGMENT_SHADER, fragmentShader);
        programId = GLES20.glCreateProgram();
        GLES20.glAttachShader(programId, vertexShaderId);
        GLES20.glAttachShader(programId, fragmentShaderId);
        GLES20.glLinkProgram(programId);
        int[] linked = new int[1];
        GLES20.glGetProgramiv(programId, GLES20.GL_LINK_STATUS, linked, 0);
        // A failed link is only logged; init still goes on and marks the filter initialized.
        if (linked[0] == 0) {
            Log.e("ImageFilter", GLES20.glGetProgramInfoLog(programId));
        }
        positionLocation = GLES20.glGetAttribLocation(programId, "position");
        textureCoordinateLocation = GLES20.glGetAttribLocation(programId, "inputTextureCoordinate");
        textureLocation = GLES20.glGetUniformLocation(programId, "inputImageTexture");
        initialized = true;
    }

    /**
     * Returns the shader handle whatever the compile outcome, so compile errors show up only at
     * the link check in init.
     */
    static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    /** Draws the texture over the quad: two floats per corner in both buffers, a triangle strip. */
    public void draw(int textureId, FloatBuffer cube, FloatBuffer textureCoordinates) {
        // Must run on the thread whose GL context was current for init, and only after init.
        GLES20.glUseProgram(programId);
        cube.position(0);
        // Two floats per vertex with stride 0, so each buffer needs at least 8 floats for the four
        // strip corners.
        GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 0, cube);
        GLES20.glEnableVertexAttribArray(positionLocation);
        textureCoordinates.position(0);
        GLES20.glVertexAttribPointer(textureCoordinateLocation, 2, GLES20.GL_FLOAT, false, 0, textureCoordinates);
        GLES20.glEnableVertexAttribArray(textureCoordinateLocation);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        // Sampler value 0 matches texture unit 0, made active just above.
        GLES20.glUniform1i(textureLocation, 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        // The attribute arrays and the texture binding are reset so that this draw's state does
        // not carry into the next one.
        GLES20.glDisableVertexAttribArray(positionLocation);
        GLES20.glDisableVertexAttribArray(textureCoordinateLocation);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    public void destroy() {
        // The program is deleted before its shaders, which onDestroy then frees; an override of
        // onDestroy has to keep those deletes.
        initialized = false;
        GLES20.glDeleteProgram(programId);
        onDestroy();
    }

    /** Called once the program is deleted: frees the shaders that were attached to it. */
    public void onDestroy() {
        GLES20.glDeleteShader(vertexShaderId);
        GLES20.glDeleteShader(fragmentShaderId);
    }
}
