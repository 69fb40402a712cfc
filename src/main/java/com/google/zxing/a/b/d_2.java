package com.google.zxing.a.b;

import com.google.zxing.qrcode.encoder.ByteMatrix;

final class d_2 {

    /**
     * Penalty for runs of same-coloured cells, summed over all rows and all columns.
     */
    static int a(ByteMatrix matrix)
    {
        return b(matrix, true) + b(matrix, false);
    }

    /**
     * A run of 5 scores 3 and each further cell adds 1, so a run of 7 scores 5.
     */
    private static int b(ByteMatrix matrix, boolean isHorizontal)
    {
        int iLimit = isHorizontal ? matrix.getHeight() : matrix.getWidth();
        int jLimit = isHorizontal ? matrix.getWidth() : matrix.getHeight();
        byte[][] array = matrix.getArray();
        int penalty = 0;
        for (int i = 0; i < iLimit; i++)
        {
            int runLength = 0;
            // -1 matches no cell value, so the first cell always starts a new run.
            byte prevValue = -1;
            for (int j = 0; j < jLimit; j++)
            {
                byte value;
                if (isHorizontal)
                {
                    value = array[i][j];
                }
                else
                {
                    value = array[j][i];
                }
                if (value == prevValue)
                {
                    runLength++;
                }
                else
                {
                    // A run is scored when it ends, before the counter resets.
                    if (runLength >= 5)
                    {
                        penalty += runLength - 5 + 3;
                    }
                    runLength = 1;
                    prevValue = value;
                }
            }
            // Add the penalty if the string ends in a run.
            if (runLength >= 5)
            {
                penalty += runLength - 5 + 3;
            }
        }
        return penalty;
    }

    /**
     * Every 2x2 block of one colour scores 3. Overlapping blocks count separately, so a solid 3x3
     * area scores 12.
     */
    static int c(ByteMatrix matrix)
    {
        byte[][] array = matrix.getArray();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int penalty = 0;
        for (int y = 0; y < height - 1; ++y)
        {
            for (int x = 0; x < width - 1; ++x)
            {
                byte value = array[y][x];
                if (value == array[y][x + 1]
                        && value == array[y + 1][x]
                        && value == array[y + 1][x + 1])
                {
                    penalty += 1;
                }
            }
        }
        return penalty * 3;
    }

    /**
     * Counts 1011101 sequences in rows and columns that have four non-dark cells before or after
     * them. Each hit scores 40.
     */
    static int d(ByteMatrix matrix)
    {
        byte[][] array = matrix.getArray();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int penalty = 0;
        for (int y = 0; y < height; y++)
        {
            for (int x = 0; x < width; x++)
            {
                byte[] arrayY = array[y];  // We can at least optimize this access
                // The x + 6 bound keeps the seven-cell test inside the row.
                if (x + 6 < width
                        && arrayY[x] == 1
                        && arrayY[x + 1] == 0
                        && arrayY[x + 2] == 1
                        && arrayY[x + 3] == 1
                        && arrayY[x + 4] == 1
                        && arrayY[x + 5] == 0
                        && arrayY[x + 6] == 1
                        && (g(arrayY, x - 4, x)
                        || g(arrayY, x + 7, x + 11)))
                {
                    penalty++;
                }
                if (y + 6 < height
                        && array[y][x] == 1
                        && array[y + 1][x] == 0
                        && array[y + 2][x] == 1
                        && array[y + 3][x] == 1
                        && array[y + 4][x] == 1
                        && array[y + 5][x] == 0
                        && array[y + 6][x] == 1
                        && (h(array, x, y - 4, y)
                        || h(array, x, y + 7, y + 11)))
                {
                    penalty++;
                }
            }
        }
        return penalty * 40;
    }

    /**
     * Scores 10 for each full 5% by which the dark share strays from half. For 441 cells with 250
     * dark, |500 - 441| * 10 / 441 = 1, giving 10.
     */
    static int e(ByteMatrix matrix)
    {
        byte[][] array = matrix.getArray();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int darkCount = 0;
        for (int y = 0; y < height; y++)
        {
            byte[] arrayY = array[y];  // We can at least optimize this access
            for (int x = 0; x < width; x++)
            {
                if (arrayY[x] == 1)
                {
                    darkCount++;
                }
            }
        }
        int totalSymbolCells = matrix.getHeight() * matrix.getWidth();
        // Integer division truncates before the last multiply, so the score moves in steps of 10.
        return Math.abs((darkCount << 1) - totalSymbolCells) * 10 / totalSymbolCells * 10;
    }

    /**
     * True where the chosen pattern's formula yields 0, and only patterns 0 to 7 are accepted.
     * Pattern 2, for example, is true at every x divisible by 3.
     */
    static boolean f(int maskPattern, int x, int y)
    {
        int maskValue;
        switch (maskPattern)
        {
            case 0:
                maskValue = (y + x) & 1;
                break;
            case 1:
                maskValue = y & 1;
                break;
            case 2:
                maskValue = x % 3;
                break;
            case 3:
                maskValue = (y + x) % 3;
                break;
            case 4:
                maskValue = ((y / 2) + (x / 3)) & 1;
                break;
            case 5:
                maskValue = ((y * x) & 1) + (y * x) % 3;
                break;
            case 6:
                maskValue = (((y * x) & 1) + (y * x) % 3) & 1;
                break;
            case 7:
                maskValue = ((y * x) % 3 + ((y + x) & 1)) & 1;
                break;
            default:
                throw new IllegalArgumentException("Invalid mask pattern: " + maskPattern);
        }
        return maskValue == 0;
    }

    /**
     * True when row[from, to) holds no 1. Bounds are clamped, so cells past the edge count as
     * non-dark, and a range wholly outside yields true.
     */
    private static boolean g(byte[] row, int from, int to)
    {
        from = Math.max(from, 0);
        to = Math.min(to, row.length);
        for (int i = from; i < to; i++)
        {
            if (row[i] == 1)
            {
                return false;
            }
        }
        return true;
    }

    /**
     * The same test down column yRow, over rows [from, to).
     */
    private static boolean h(byte[][] array, int yRow, int from, int to)
    {
        from = Math.max(from, 0);
        to = Math.min(to, array.length);
        for (int i = from; i < to; i++)
        {
            if (array[i][yRow] == 1)
            {
                return false;
            }
        }
        return true;
    }
}
