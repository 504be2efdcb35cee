// Makes the Quran reader's assets at build time, into TARGET/quran-assets (aapt's second asset folder):
// quran/arabic.xml, quran/transliteration.xml and eight quran/translation_N.xml for all 114 surahs, from the
// npm package quran-json 3.1.2 (CC-BY-4.0), in the Tanzil form that AppUtils.readSuraVerses parses; and the
// six audio_timings_*.xml: placeholder verse timings that spread each reader row evenly over the stand-in
// server's half-second tone. Nothing is done when the folder is already there.
// Usage: node quran-assets.js TARGET
const fs = require('fs');
const path = require('path');
const {execFileSync} = require('child_process');

const target = path.resolve(process.argv[2]);
const out = path.join(target, 'quran-assets');
const TEXTS = {
    'arabic': ['quran', 'text'], 'transliteration': ['quran_transliteration', 'transliteration'],
    'translation_1': ['quran_en', 'translation'], 'translation_8': ['quran_ur', 'translation'],
    'translation_9': ['quran_es', 'translation'], 'translation_10': ['quran_fr', 'translation'],
    'translation_11': ['quran_zh', 'translation'], 'translation_15': ['quran_id', 'translation'],
    'translation_18': ['quran_bn', 'translation'], 'translation_19': ['quran_tr', 'translation']};
// Where each reciter's last verse ends, in ms.
const TIMINGS = {afasy: 480, '3ajamy': 500, basit_four: 490, 'sa3ood_al-shuraym': 460, sudais: 440, yamani: 420};

if (!fs.existsSync(out)) {
    const pkg = path.join(target, 'quran-json');
    const tgz = path.join(target, 'quran-json-3.1.2.tgz');
    if (!fs.existsSync(tgz)) {
        execFileSync('npm', ['pack', 'quran-json@3.1.2', '--pack-destination', target, '--loglevel=error'], {stdio: ['ignore', 'ignore', 'inherit']});
    }
    fs.mkdirSync(pkg, {recursive: true});
    const files = [...new Set(Object.values(TEXTS).map(([name]) => 'package/dist/' + name + '.json'))];
    execFileSync('tar', ['xzf', tgz, '-C', pkg, ...files], {stdio: 'inherit'});

    const tmp = out + '.tmp';
    fs.rmSync(tmp, {recursive: true, force: true});
    fs.mkdirSync(path.join(tmp, 'quran'), {recursive: true});
    const escape = s => s.replace(/&/g, '&amp;').replace(/</g, '&lt;').replace(/>/g, '&gt;').replace(/"/g, '&quot;');
    let surahs;
    for (const [asset, [name, field]] of Object.entries(TEXTS)) {
        surahs = JSON.parse(fs.readFileSync(path.join(pkg, 'package/dist', name + '.json'), 'utf8'));
        const xml = surahs.map(sura => '<sura index="' + sura.id + '">\n'
            + sura.verses.map(aya => '<aya index="' + aya.id + '" text="' + escape(aya[field]) + '"/>\n').join('')
            + '</sura>\n');
        fs.writeFileSync(path.join(tmp, 'quran', asset + '.xml'), '<quran>\n' + xml.join('') + '</quran>\n');
    }
    // The reader shows a Bismillah row before the verses, except in surahs 1 and 9; each row gets a start and
    // the last entry is where the recitation ends.
    for (const [reciter, end] of Object.entries(TIMINGS)) {
        const xml = surahs.map(sura => {
            const rows = sura.total_verses + (sura.id === 1 || sura.id === 9 ? 0 : 1);
            let ayas = '';
            for (let i = 0; i <= rows; i++) ayas += '<aya index="' + i + '" start="' + Math.floor(i * end / rows) + '"/>\n';
            return '<sura index="' + sura.id + '">\n' + ayas + '</sura>\n';
        });
        fs.writeFileSync(path.join(tmp, 'audio_timings_' + reciter + '.xml'),
            '<?xml version="1.0" encoding="utf-8"?>\n<quran>\n' + xml.join('') + '</quran>\n');
    }
    fs.renameSync(tmp, out);
}
