package io.github.ralmerex.livekeyword

/** The ranking page's address, which HomeScreen loads. */
const val RANKING_URL = "https://lab.kdx.kr/adl/dable/dable.php"
